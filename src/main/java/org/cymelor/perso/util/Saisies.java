package org.cymelor.perso.util;

import java.awt.event.KeyEvent;

public class Saisies
{

   /** Laisse passer les chiffres et le retour arrière, consomme tout autre caractère tapé */
   public static void let_only_digits_and_backspace(KeyEvent evt)
   {
      char c = evt.getKeyChar();
      if (!Character.isDigit(c) && c != KeyEvent.VK_BACK_SPACE)
      {
         evt.consume();
      }
   }

}
