/*
 * Shows a horizontal list of purchasable products and places an order for the selected one. Two
 * presenters load the product list and the sales info at the same time, and onDataLoaded waits for
 * both callbacks before it merges, sorts and hands the list to the adapter. Binding an item or
 * tapping it sets selectedProduct and the price label. The pay button checks the agreement box,
 * then creates an order with pay type 18. An order response with an id is sent as JSON to
 * WeChatManager, and payment status comes back through an EventBus subscription.
 */
package com.cj.sg.opera.ui.activity;

import contract.OrderCallback;
import view.ProductListView;
import view.ProductSalesView;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;

import account.ToastHelper;

import datasource.GeneralDataSource;

import presenter.OrderPresenter;
import presenter.ProductListPresenter;
import presenter.ProductSalesPresenter;

import wechat.WeChatManager;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.GeneralAdapter;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.databinding.ActOrderBinding;
import com.cj.sg.opera.ui.activity.base.BaseDRActivity;
import com.cj.sg.opera.ui.activity.setting.MemberPolicyActivity;
import com.dr.iptv.msg.res.OrderResponse;
import com.dr.iptv.msg.res.ProductListResponse;
import com.dr.iptv.msg.res.product.ProductSalesInfoGetResponse;
import com.dr.iptv.msg.vo.ProductListVo;
import com.dr.iptv.msg.vo.SalesInfoVo;
import com.event.LoginPayStatues;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订购页面
 */
public class OrderActivity extends BaseDRActivity {
    public static final String TAG = "OrderActivity";
    public ActOrderBinding binding;
    /**
     * Set only by a successful sales callback and read in onDataLoaded; it stays null if that
     * request fails.
     */
    public ProductSalesInfoGetResponse salesInfoResponse;
    /**
     * Set only by a successful product list callback; while it is null or unsuccessful,
     * onDataLoaded renders nothing.
     */
    public ProductListResponse productListResponse;
    public ProductListPresenter productListRequest;
    public ProductSalesPresenter productSalesRequest;
    public GeneralAdapter<ProductListVo> productAdapter;
    /**
     * 产品列表及销售信息加载计数
     */
    public int loadCount;

    /**
     * Defaults to 0, so the first item in the sorted list is treated as selected when it is first
     * bound.
     */
    public int selectedIndex;
    /**
     * Kept so that onItemClick can redraw the item that loses its selected state.
     */
    public int previousSelectedIndex;

    /**
     * Null until an item is bound as selected or tapped; placeOrder does nothing while it is null.
     */
    public ProductListVo selectedProduct;

    public OrderPresenter orderRequest;
    /**
     * Stored by placeOrder so the shared order callback reads the pay type of the most recent
     * call.
     */
    public int payType;

    /**
     * The same data source is passed to all three presenters.
     */
    public GeneralDataSource requestClient = GeneralDataSource.getInstance();

    @Override
    public int getErrorPlaceholderRes() {
        return android.R.color.transparent;
    }

    /**
     * Orders only when the agreement box is checked, and always with pay type 18, which
     * isAutoRenewType counts as auto-renew.
     */
    private void onPayClick(View view) {
        if ((binding.checkBox.isChecked())){
            placeOrder(18);
        } else {
            ToastHelper.showToast("请阅读并勾选同意协议");
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarColorTransformEnable(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .fullScreen(false)
                .addTag(getImmersionTag())
                .init();
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs the close with a slide-to-bottom exit animation.
        overridePendingTransition(R.anim.null_anim, R.anim.slide_bottom_out);
    }

    /**
     * Listeners and the adapter must exist before initData, because the load callbacks call
     * productAdapter.setDatas.
     */
    public void init() {
        bindClickListeners();
        initPaySelector();
        initProductList();
        initData();
    }

    /**
     * Both requests start without waiting for each other; whichever callback comes second triggers
     * the render in onDataLoaded.
     */
    public final void initData() {
        requestProducts();
        requestProductSalesInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = ActOrderBinding.inflate(getLayoutInflater());
        setMContentView(binding.getRoot());

        // The base setupWindow runs first and this class's override runs last at the end of
        // onCreate, so the override's window attributes are the ones kept.
        super.setupWindow();
        init();
        registerEventBus();
        setupWindow();
    }

    @Override
    public void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.windowAnimations = 0;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 比较两个产品的排列顺序
     * 连续包排在最前，单月包排在最后，其余依次为6个月、3个月、12个月，最后按月份大小
     *
     * @param productA 产品A
     * @param productB 产品B
     * @return 比较结果
     */
    public static int compareProducts(ProductListVo productA, ProductListVo productB) {
        // Rules are checked in a fixed order and the first match decides. For A=3 months and B=12,
        // neither is continuous, 1 or 6, so A==3 returns -1 and A sorts first. For A=24 and B=18
        // no rule matches, so res=6 and B sorts first.
        int res = productA.getMonth() - productB.getMonth();

        if (productA.isContinuous()) {
            return -1;
        }
        if (productB.isContinuous()) {
            return 1;
        }

        if (productA.getMonth() == 1) {
            return 1;
        }
        if (productB.getMonth() == 1) {
            return -1;
        }

        if (productA.getMonth() == 6) {
            return -1;
        }
        if (productB.getMonth() == 6) {
            return 1;
        }

        if (productA.getMonth() == 3) {
            return -1;
        }
        if (productB.getMonth() == 3) {
            return 1;
        }

        if (productA.getMonth() == 12) {
            return -1;
        }
        if (productB.getMonth() == 12) {
            return 1;
        }

        return res;
    }

    public final void onDataLoaded() {
        // Counts callbacks from both requests, success or failure, so the list is built once both
        // have finished. If only the sales request failed, products are still shown, just without
        // the merged sales fields.
        loadCount++;
        if (loadCount == 2) {
            if (productListResponse != null && productListResponse.isSuccess()) {
                List<ProductListVo> productList = productListResponse.getProductList();

                if (salesInfoResponse != null && salesInfoResponse.isSuccess()) {
                    List<SalesInfoVo> saleInfoList = salesInfoResponse.getSaleInfos();
                    mergeSaleInfo(productList, saleInfoList);
                }
                sortProducts(productList);
                productAdapter.setDatas(productList);
            }
        }
    }

    /**
     * Compares every product with every sales entry by product code. Products with an empty code
     * are skipped. If several entries match one product, the last one's values win, and the
     * product's title is replaced by the renewal description.
     */
    public final void mergeSaleInfo(List<ProductListVo> productList, List<SalesInfoVo> saleInfoList) {
        if (productList == null || productList.size() <= 0) {
            return;
        }
        if (saleInfoList == null || saleInfoList.size() <= 0) {
            return;
        }

        for (ProductListVo productItem : productList) {
            String productCode = productItem.getProductCode();
            for (SalesInfoVo saleItem : saleInfoList) {
                String saleProductCode = saleItem.getProductCode();
                if (!TextUtils.isEmpty(productCode)) {
                    if (TextUtils.equals(productCode, saleProductCode)) {
                        productItem.setSales(saleItem.getSales());
                        productItem.setTitle(saleItem.getReNewDes());
                        productItem.setSalesId(saleItem.getSalesId());

                        Log.i(TAG, "updateSaleInfo: " + productItem.toString());

                    }
                }
            }

        }
    }

    public final void sortProducts(List<ProductListVo> products) {
        // Sorts the list in place; onDataLoaded passes that same list to the adapter.
        Collections.sort(products, (o1, o2) -> compareProducts(o1, o2));
    }

    public void placeOrder(int payType) {
        // The pay type is stored even when no product is selected.
        this.payType = payType;
        if (selectedProduct == null) {
            return;
        }
        // The presenter and its callback are created once. The callback reads selectedProduct and
        // payType when it runs, not when it was created.
        if (orderRequest == null) {
            orderRequest = new OrderPresenter(requestClient);
            orderRequest.attachView(new OrderCallback() {
                @Override
                public void onSuccess(OrderResponse response) {
                    if (response.isSuccess()) {
                        // A success response without an order id is still reported as a failed
                        // order.
                        if (TextUtils.isEmpty(response.getDrOrderId())) {
                            ToastHelper.showToast(getString(R.string.place_order_failed));
                        } else {
                            boolean continuousPay = isContinuousProduct(selectedProduct);
                            Log.i(TAG, "onSuccess:continuousPay= " + continuousPay);
                            // Only pay type 18 forwards the response, so no other pay type reaches
                            // WeChatManager here.
                            if (isAutoRenewType(OrderActivity.this.payType)) {
                                postOrderEvent(response, continuousPay);
                            }
                        }
                    } else {
                        ToastHelper.showToast(getString(R.string.place_order_failed));
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    ToastHelper.showToast(getString(R.string.place_order_failed));
                }
            });
        }

        // 0 for a non-continuous product, 1 for a continuous product with another pay type, 2 for
        // a continuous product with pay type 18. From onPayClick a continuous product gives 2.
        int orderType = 0;
        if (isContinuousProduct(selectedProduct)) {

            if(isAutoRenewType(payType)){
                orderType = 2;
            }
            else{
                orderType = 1;
            }
        }
        orderRequest.createOrder(payType, selectedProduct,orderType);
    }

    public final boolean isContinuousProduct(ProductListVo selectedProduct) {
        if (selectedProduct != null && selectedProduct.isContinuous()) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isAutoRenewType(int payType) {

        // Only 18 counts as auto-renew.
        if(18 == payType) {

            return true;
        }
        else{

            return false;
        }
    }

    public final void updatePriceText() {
        if (selectedProduct != null) {
            // The price string is shown after a yuan sign.
            binding.textViewPrice.setText("¥" + selectedProduct.getSalesPrices());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Presenters are created lazily, so each one is checked before it is detached and cleared.
        if (productListRequest != null) {
            productListRequest.detachView();
            productListRequest = null;
        }

        if (productSalesRequest != null) {
            productSalesRequest.detachView();
            productSalesRequest = null;
        }

        if (orderRequest != null) {
            orderRequest.detachView();
            orderRequest = null;
        }
    }

    /**
     * Delivered on the main thread. A finished payment shows a toast and calls initAuth(3) whether
     * or not it succeeded; a close event ends the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginPayStatus(LoginPayStatues loginPayStatues) {
        if (loginPayStatues.isPayFinished()) {

            if (loginPayStatues.isPaySuccess()) {
                ToastHelper.showToast("恭喜您订购成功");
            } else {
                ToastHelper.showToast("");
            }

            OperaApplication.getInstance().initAuth(3);
        } else if (loginPayStatues.isClose()) {

            finish();
        }
    }

    public final void bindClickListeners() {
        binding.textViewClose.setOnClickListener(this::onCloseClick);
        binding.textViewOrder.setOnClickListener(this::onPayClick);
    }

    public final void initPaySelector() {
        // Pre-checked, so the pay button works unless the user unchecks it.
        binding.checkBox.setChecked(true);

        // Tapping the agreement span opens MemberPolicyActivity.
        CommonUtils.setAgreementText(binding.textViewPrivacy,
                this::onMemberPolicyClick);
    }


    public final void requestProducts() {
        // Later calls reuse the presenter and only reload. onFailed still calls onDataLoaded so
        // the count can reach 2.
        if (productListRequest == null) {
            productListRequest = new ProductListPresenter(requestClient);
            productListRequest.attachView(new ProductListView() {
                @Override
                public void onSuccess(ProductListResponse response) {
                    productListResponse = response;
                    onDataLoaded();
                }

                @Override
                public void onFailed(String errorMsg) {
                    onDataLoaded();
                }
            });
        }
        productListRequest.loadProducts();
    }

    public void requestProductSalesInfo() {
        Log.i(TAG, "initProductSalesData: ");
        if (productSalesRequest == null) {
            productSalesRequest = new ProductSalesPresenter(requestClient);
            productSalesRequest.attachView(new ProductSalesView() {
                @Override
                public void onSuccess(ProductSalesInfoGetResponse response) {
                    salesInfoResponse = response;
                    onDataLoaded();
                }

                @Override
                public void onFailed(String errorMsg) {
                    onDataLoaded();
                }
            });
        }
        productSalesRequest.loadSales();
    }

    public final void initProductList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(OrderActivity.this);
        // Products scroll sideways.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        productAdapter = new GeneralAdapter<ProductListVo>(this, R.layout.layout_order_product) {
            private void onItemClick(int index, ProductListVo product, View view) {
                // Both the old and the new position are refreshed, so convert clears the old
                // highlight and sets the new one.
                previousSelectedIndex = selectedIndex;
                selectedIndex = index;
                productAdapter.notifyItemChanged(previousSelectedIndex);
                productAdapter.notifyItemChanged(selectedIndex);

                selectedProduct = product;

                updatePriceText();
            }

            @Override
            public void convert(DRViewHolder holder, ProductListVo product, int position, List payloads) {
                String title = product.getTitle();

                View titleView = holder.getView(R.id.text_view_title);
                // INVISIBLE rather than GONE keeps the title's space, so items without a title
                // stay the same height.
                titleView.setVisibility(TextUtils.isEmpty(title) ? View.INVISIBLE : View.VISIBLE);
                holder.setText(R.id.text_view_title, title);
                holder.setText(R.id.text_view_number, product.getDes());
                holder.setText(R.id.text_view_price, product.getSalesPrices());

                View rootView = holder.getView(R.id.ll_root);
                boolean selected = selectedIndex == position;
                rootView.setSelected(selected);

                // This is how the item at selectedIndex 0 becomes selectedProduct without a tap.
                if (selected) {
                    selectedProduct = product;
                    updatePriceText();
                }
                // The position is captured when the item is bound and passed to onItemClick as its
                // index.
                rootView.setOnClickListener(view -> onItemClick(position, product, view));
            }
        };
        binding.recyclerView.setAdapter(productAdapter);
    }

    public final void postOrderEvent(OrderResponse response, boolean continuousPay) {
        // The whole response is serialized with Gson and handed over as action 2.
        String data = new Gson().toJson(response);
        WeChatManager.getInstance().handleWxAction(2, data);
    }


    private void onCloseClick(View view) {
        finish();
    }

    private void onMemberPolicyClick(Object ov, Object spanned, int position) {
        startActivity(new Intent(this, MemberPolicyActivity.class));
    }
}
