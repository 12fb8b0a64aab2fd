/*
 * Plain bundle of public fields that ClassicalTableLoader fills and its clients read directly,
 * with nothing copied.
 */
package cn.valleria.classicLetter.model.handler;

import cn.valleria.classicLetter.model.entity.Classical;

import java.util.List;

/**
 * Load result of ClassicalTableLoader.
 */
public class ClassicalTableLoadResult {

    /**
     * Start index in loadedClassicals of each section, parallel to loadedSectionTitles.
     */
    public List<Integer> loadedSectionFirstRowPositions;
    /**
     * One letter per non-empty section, in A to Z order.
     */
    public String[] loadedSectionTitles;
    public List<Classical> loadedClassicals;
}
