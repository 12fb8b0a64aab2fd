/*
 * Shows the latest pay orders in a vertical list. onCreateView inflates and binds the layout, sets
 * up the navigation bar and the RecyclerView with its adapter, then requests orders through
 * PayService. On a successful response the orders field is replaced and the adapter is told to
 * redraw. The adapter reads that shared field directly and reports zero items until the first
 * success. Each row's view holder binds its own text views through ButterKnife.
 */
package cn.valleria.license.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valleria.kkcore.ca.net.NetResponse;
import cn.valleria.license.model.PayService;
import cn.valleria.store.payment.PayOrder;
import cn.valleria.store.product.Product;

import network.NetRequestBuilder;

import callback.NetCallback;

import java.text.SimpleDateFormat;
import java.util.List;

import res.LayoutRes;
import res.ResIds;

public class OrderListFragment extends BaseFragment {

    /**
     * Formats each order's creation time for the row subtitle, using this pattern with the
     * device's default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日 hh:mm");

    @BindView(ResIds.recyclerView)
    RecyclerView recyclerView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.orderList, container, false);
        // Binding must come before the recyclerView setup below, since that field is null until
        // bound.
        ButterKnife.bind(this, rootView);

        setupNavigationBar(rootView, ResIds.navigationBar);
        navigationBar.setTitle("我的订单");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new OrderListAdapter();
        recyclerView.setAdapter(adapter);

        // The request is asynchronous, so the list first renders empty; the value 1 is sent as the
        // form field param.
        netService.createService(PayService.class).getLatestOrders(1).enqueue(new NetCallback<List<PayOrder>>() {
            @Override
            public void onFailure(Throwable throwable) {
                // A failed request leaves the list as it is.
            }

            @Override
            public void onResponse(NetResponse<List<PayOrder>> response) {
                // An unsuccessful response is treated like a failure and leaves orders unchanged.
                if (response.isSuccess()) {
                    orders = response.getData();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        return wrapRootView(rootView);
    }

    NetRequestBuilder netService;

    private List<PayOrder> orders;
    private OrderListAdapter adapter;

    class OrderItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(ResIds.titleTextView)
        TextView titleTextView;
        @BindView(ResIds.subtitleTextView)
        TextView subtitleTextView;
        @BindView(ResIds.rightTextView)
        TextView rightTextView;

        public OrderItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    private class OrderListAdapter extends RecyclerView.Adapter<OrderItemViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull OrderItemViewHolder holder, int position) {
            PayOrder order = orders.get(position);
            holder.titleTextView.setText(order.getProductTitle());
            holder.subtitleTextView.setText(dateFormat.format(order.getCreateTime()));
            // The pay amount is cast to int before formatting, so any fractional part is dropped.
            holder.rightTextView.setText(Product.formatPriceText((int) order.getProductPayAmount()));
        }

        @NonNull
        @Override
        public OrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderItemViewHolder(LayoutInflater.from(getContext()).inflate(LayoutRes.orderItem, parent, false));
        }

        @Override
        public int getItemCount() {
            // orders stays null until the first successful response, so reporting zero items here
            // keeps onBindViewHolder from reading a null list.
            if (orders == null) {
                return 0;
            }
            return orders.size();
        }
    }
}
