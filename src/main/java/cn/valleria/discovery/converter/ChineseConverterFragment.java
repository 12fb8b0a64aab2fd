/*
 * Supplies the title, table asset and both button labels; ConverterFragment does all the
 * converting.
 */
package cn.valleria.discovery.converter;

/**
 * Converts between simplified and traditional characters.
 */
public class ChineseConverterFragment extends ConverterFragment {

    public ChineseConverterFragment() {
        super("简繁转换", "discovery/converter_chinese.txt", "简->繁", "繁->简");
    }
}
