/*
 * Fixes title and asset path; AskListFragment calls this no-argument constructor.
 */
package cn.valleria.discovery.ask;

/**
 * Brain teasers.
 */
public class BrainItemHandler extends AskItemHandler {

    public BrainItemHandler() {
        super("脑筋急转弯", "discovery/ask_brain.txt");
    }
}
