package org.cymelor.perso.util;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class Dialogue_opérateur
{

   protected static Dialogue_opérateur singleton         = new Dialogue_opérateur();
   
   // messages currently shown, so the same message is not opened twice
   protected Collection messages_ouverts                 = new ArrayList();
   
   protected JFrame     main_frame                       = null;
   
   /**
    * Owner and centring reference for every dialog; while null, dialogs have no owner and are
    * centred on the screen.
    */
   public static void main_frame(JFrame frame)
   {
      singleton.main_frame = frame;
   }

   public static void info(String info)
   {
      singleton.message(false,info);
   }

   public static void erreur(String erreur)
   {
      singleton.message(true,erreur);
   }

   private void message(boolean erreur, String message)
   {
      // Messages are matched by text, so repeating a message while its dialog is open shows
      // nothing.
      if (!messages_ouverts.contains(message))
      {
         messages_ouverts.add(message);
         JDialog d = null;
         if (erreur)
         {
            d = new JDialog(main_frame,"Erreur...",true);
         }
         else
         {
            d = new JDialog(main_frame,"Info...",true);
         }
         d.getContentPane().setLayout(new BorderLayout());
         // The html wrapper lets the label render markup contained in the message.
         d.getContentPane().add(new JLabel("<html><BR>" + message + "<BR><html>"),BorderLayout.CENTER);
         JButton b = new JButton("Fermer");
         // the action command carries the message so it can be released on close
         b.setActionCommand(message);
         b.addActionListener(
         new ActionListener()
         {
            public void actionPerformed(ActionEvent evt)
            {
               JButton bouton = (JButton)evt.getSource();
               JDialog d = (JDialog)bouton.getTopLevelAncestor();
               d.dispose();
               messages_ouverts.remove(evt.getActionCommand());
            }
         });
         d.getContentPane().add(b,BorderLayout.SOUTH);
         d.pack();
         d.setLocationRelativeTo(main_frame);
         // The dialog is modal, so this call blocks until it is closed, by its button or by the
         // window's own close control: either way the message is released.
         d.setVisible(true);
         d.dispose();
         messages_ouverts.remove(message);
      }
   }

}
