/*
 * Holds the AlipayOrderInfo string from an order's extra map; fromMap converts the map via
 * MapConverter and returns null instead of throwing when conversion fails.
 */
package cn.valleria.kkstore.alipay;

import java.util.Map;

import mapping.MapConverter;

public class AlipayCreateOrderExtra {
    public String AlipayOrderInfo;

    static public AlipayCreateOrderExtra fromMap(Map<String, String> extra) {
        AlipayCreateOrderExtra obj = null;
        try {
            obj = (AlipayCreateOrderExtra) MapConverter.toObject(extra, AlipayCreateOrderExtra.class);
        } catch (Exception _e) {
            // A map that cannot be converted yields null.
        }

        return obj;
    }
}
