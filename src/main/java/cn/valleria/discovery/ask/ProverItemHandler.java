/*
 * Fixes the title and asset AskItemHandler reads; it is created through the no-argument
 * constructor.
 */
package cn.valleria.discovery.ask;

/**
 * Proverbs, each answered with its meaning.
 */
public class ProverItemHandler extends AskItemHandler {

    public ProverItemHandler() {
        super("谚语", "discovery/ask_proverb.txt");
    }
}
