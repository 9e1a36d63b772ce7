/*
 * Wraps a long, which defaults to the current time in milliseconds.
 */
package org.cymelor.perso.util;

import java.io.Serializable;

public class Index_long implements Serializable
{

   protected long index;

   public Index_long()
   {
      super();
      index = System.currentTimeMillis();
   }

   public Index_long(long ind)
   {
      super();
      index = ind;
   }

   public int hashCode()
   {
      // Keeps only the low 32 bits of index.
      return (int)index;
   }

}
