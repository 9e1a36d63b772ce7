package org.cymelor.perso.util;

import java.io.File;

public class Fichiers
{

   /** Texte après le dernier point du nom, ou null s'il n'y en a pas */
   public static String extension(File fichier)
   {
      String nom = fichier.getName();
      int point = nom.lastIndexOf('.');
      if (point < 0)
         return null;
      return nom.substring(point + 1);
   }

   /** Nom du fichier sans son extension */
   public static String nom_sans_extension(File fichier)
   {
      String nom = fichier.getName();
      int point = nom.lastIndexOf('.');
      if (point < 0)
         return nom;
      return nom.substring(0, point);
   }

}
