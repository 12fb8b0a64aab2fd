package cn.valleria.discovery.converter;

/**
 * Converts between plain text and mars script.
 */
public class MarsConverterFragment extends ConverterFragment {

    public MarsConverterFragment() {
        super("火星文转换", "discovery/converter_mars.txt", "转火星文", "转正常文");
    }
}
