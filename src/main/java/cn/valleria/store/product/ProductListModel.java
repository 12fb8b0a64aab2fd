/*
 * Exposes a product list as LiveData and indexes products by number. loadProducts starts one
 * repository fetch and returns the same LiveData on later calls, ignoring their argument. refresh
 * refetches into that LiveData with the stored numbers, so loadProducts must run first.
 * cacheProducts rebuilds the map that getProduct reads.
 */
package cn.valleria.store.product;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import repository.ProductRepository;

public class ProductListModel extends ViewModel {

    private Map<String, Product> productMap = new HashMap<>();

    public Product getProduct(String productNo) {
        return productMap.get(productNo);
    }

    private MutableLiveData<List<Product>> productsLiveData;
    ProductRepository repository;
    private List<String> productNos;

    public MutableLiveData<List<Product>> loadProducts(List<String> productNos) {
        if (productsLiveData == null) {
            this.productNos = productNos;
            productsLiveData = new MutableLiveData<>();
            repository.fetchProducts(productNos, productsLiveData);
        }
        return productsLiveData;
    }

    public void refresh() {
        repository.fetchProducts(productNos, productsLiveData);
    }

    public void cacheProducts(List<Product> products) {
        productMap.clear();
        // A null list leaves the map empty, so getProduct then returns null.
        if (products == null) {
            return;
        }

        for (Product product : products) {
            // If two products share a number, the later one replaces the earlier.
            productMap.put(product.getProductNo(), product);
        }
    }
}
