package cn.valleria.classicLetter.model.handler;

import cn.valleria.classicLetter.model.entity.Idiom;

import java.util.List;

/**
 * Load result of IdiomTableLoader.
 */
public class IdiomTableLoadResult {

    /**
     * Start index in loadedIdioms of each section, parallel to loadedSectionTitles.
     */
    public List<Integer> loadedSectionFirstRowPositions;
    public String[] loadedSectionTitles;
    public List<Idiom> loadedIdioms;
}
