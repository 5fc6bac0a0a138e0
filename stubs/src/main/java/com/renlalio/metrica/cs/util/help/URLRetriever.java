/*
 * Stand-in for the Metrica product's URLRetriever: written from its callers here.
 */
package com.renlalio.metrica.cs.util.help;

/**
 * Builds the addresses of the online help.
 */
public class URLRetriever {

    /**
     * Builds the base address of a help module; a page and its topic are appended to it.
     *
     * @param domainName the host that serves the help
     * @param contextName the web context of the help
     * @param localeName the locale of the help pages
     * @param path the help root and application
     * @return the base address, ending with a slash
     */
    public static String getPathForHelpDialogue(String domainName, String contextName,
        String localeName, String path) {
        return new StringBuffer().append("http://").append(domainName).append("/")
            .append(contextName).append("/").append(localeName).append("/")
            .append(path).append("/").toString();
    }
}
