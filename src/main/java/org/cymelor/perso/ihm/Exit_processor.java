package org.cymelor.perso.ihm;

/**
 * <p>Ce qu'il faut faire pour pouvoir prendre en compte les fermetutres de fenêtre.</p>
**/
public interface Exit_processor {
	/**
	 * <p>Que faut-il faire lorsque l'on quitte ?</p>
	**/
	void process_exit();
}
