/*
 * Builds Swing icons from classpath images, files or URLs, scaling each so its larger side becomes
 * taille_max_côté_image pixels while keeping its proportions; null input yields null.
 */
package org.cymelor.perso.util;

import java.awt.Image;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class Icônes
{

   protected static String emplacement_fichier_image   = "/org/cymelor/perso/images/";

   public static final int taille_max_côté_image       = 200;

   public static URL url_icône(String nom_fichier)
   {
      if (nom_fichier == null)
         return null;
      return Icônes.class.getResource(emplacement_fichier_image + nom_fichier);
   }

   public static Icon faire_icône(File fichier)
   {
      try
      {
         return faire_icône(fichier.toURL());
      }
      catch (MalformedURLException e)
      {
         return null;
      }
   }

   public static Icon faire_icône(URL url)
   {
      if (url != null)
      {
         ImageIcon ii = new ImageIcon(url);
         int h = ii.getIconHeight();
         int w = ii.getIconWidth();
         double h_ratio = (double)taille_max_côté_image / h;
         double w_ratio = (double)taille_max_côté_image / w;
         // The smaller ratio fits the longer side, and smaller images are enlarged too: a 400x100
         // image gives ratios 2.0 and 0.5, so 0.5, scaled to 200x50.
         double ratio = Math.min(h_ratio, w_ratio);
         return new ImageIcon(ii.getImage().getScaledInstance((int)(w * ratio), (int)(h * ratio), Image.SCALE_DEFAULT));
      }
      return null;
   }

}
