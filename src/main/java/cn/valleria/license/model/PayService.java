/*
 * Declares form-encoded POST endpoints for the latest orders, order creation, activation code
 * checks and product details. Each method returns an ApiCall that yields a NetResponse wrapping
 * the typed payload. The map-based methods send each map entry as a separate form field.
 */
package cn.valleria.license.model;

import cn.valleria.kkcore.ca.net.NetResponse;
import cn.valleria.store.payment.PayOrder;
import cn.valleria.store.product.Product;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import netcall.ApiCall;

import netapi.FormEncoded;
import netapi.FormField;
import netapi.FormFieldMap;
import netapi.HttpPost;

public interface PayService {

    @FormEncoded
    @HttpPost("pay/order/latestList")
    ApiCall<NetResponse<List<PayOrder>>> getLatestOrders(@FormField("param") int param);

    @FormEncoded
    @HttpPost("pay/order/createV2")
    ApiCall<NetResponse<PayService.PayCreateResult>> createOrder(
            @FormFieldMap Map<String, Object> params);

    @FormEncoded
    @HttpPost("pay/order/verifyactivationcode")
    ApiCall<NetResponse<String>> verifyActivationCode(
            @FormFieldMap Map<String, Object> params);

    @FormEncoded
    @HttpPost("product/detail")
    ApiCall<NetResponse<List<Product>>> getProductDetail(@FormFieldMap Map<String, Object> params);

    /**
     * Payload of createOrder; the trade number and amount are kept as strings, and extra is an
     * untyped map of any further fields.
     */
    class PayCreateResult {
        public String tradeNo;
        public String amount;
        public HashMap extra;
    }
}
