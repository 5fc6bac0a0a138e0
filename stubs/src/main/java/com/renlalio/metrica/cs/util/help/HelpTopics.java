/*
 * Stand-in for the Metrica product's help browser: it prints the address that it would open.
 */
package com.renlalio.metrica.cs.util.help;

/**
 * Opens help topics.
 */
public class HelpTopics {

    /**
     * Shows the help page at the given address.
     *
     * @param url the address of the help page
     */
    public static void display(String url) {
        System.out.println("Help: " + url);
    }
}
