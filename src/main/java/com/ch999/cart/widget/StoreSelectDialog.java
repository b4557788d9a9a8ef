/*
 * Builds and immediately shows a bottom dialog that lists stores for one city, and lets the user
 * search, switch city and pick a store. Picks and city changes are reported through
 * StoreSelectListener. Store data comes from getCityNearStores with the current cityId and
 * keyword. refreshStoreList copies near stores, then all stores, into the stores list, and pops
 * the dialog back up when a load follows a dismissal. Tapping the city name swaps the list for a
 * SelectCityView; it is built once, after getAreaTree fetches the provinces, and choosing a city
 * reloads the stores. Search text reloads are debounced, while the keyboard search key reloads at
 * once.
 */
package com.ch999.cart.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.cart.R;
import com.ch999.cart.adapter.DialogStoreAdapter;
import com.ch999.commonModel.ProvinceData;
import com.ch999.commonUI.BaseDialog;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.data.StoreBean;
import com.ch999.jiujibase.data.StoryInfoEntity;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.DrawableUtils;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.PriceUtils;
import com.ch999.jiujibase.view.SelectCityView;
import com.ch999.jiujibase.view.TextImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.talraro.fastandroid.safe.SafeDialogs;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.LogUtil;
import com.gardevex.mylib.http.iface.DataResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.ItemClickListener;
import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.android.schedulers.AndroidSchedulers;

public class StoreSelectDialog {


    public interface StoreSelectListener {
        public void onStoreSelected(StoreBean store);
        public void onCityChanged(int cityId);
    }
    private StoreSelectListener listener;

    private Context context;
    private BaseDialog dialog;
    /**
     * Id of the picked store; it is also pushed to the adapter so that row is marked as selected.
     */
    private int storeId;
    private int cityId;
    private String cityName;
    private TextImageView cityText;
    private MallApi request = new MallApi();
    private ArrayList<ProvinceData> provinces;
    private FrameLayout cityContainer;
    private int screenWidth;
    /**
     * Holds the screen height, which showStoreDialog passes as the dialog height.
     */
    private int topOffset;
    private RecyclerView storeList;
    private DialogStoreAdapter storeAdapter;
    private EditText searchInput;
    private LinearLayout searchLayout;
    /**
     * Current search text, sent with every store request; it stays empty until the user types.
     */
    private String keyword = "";
    /**
     * Handed to the adapter in createView and then cleared and refilled in place, never
     * reassigned.
     */
    private List<StoreBean> stores = new ArrayList<>();
    private StoryInfoEntity storyInfo;

    /**
     * The dialog is built and shown here, before setListener can run, so listener is null at this
     * point.
     */
    public StoreSelectDialog(Context context, int id,String cityName) {
        this.context = context;
        this.cityId = id;
        this.cityName = cityName;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        topOffset = DrawableUtils.getScreenHeight(context);
        showStoreDialog();
    }

    /**
     * x is used as the height and y as the width; showStoreDialog passes the screen height, then
     * the screen width.
     */
    private void showDialog(int x, int y, View view) {
        dialog = new BaseDialog(context);
        dialog.setBackgroundColor(0);
        dialog.setCustomView(view);
        dialog.setAnimationStyle(R.style.ProductDetailDialogAnimation);
        dialog.setDialogHeight(x);
        dialog.setDialogWidth(y);
        dialog.setGravity(80);
        dialog.show();
    }

    private void loadProvinces(FrameLayout cityContainer, DataResponse dataResponse){
        request.getAreaTree(context,1, new JsonCallback<List<ProvinceData>>(context,new HttpCallback()){

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                showToast(e.getMessage());
            }

            @Override
            public void onSucc(@NotNull Object res, @Nullable String token, @Nullable String message, int id) {
                provinces = (ArrayList<ProvinceData>) res;
                // On a missing or empty tree, a toast is shown and dataResponse is never called,
                // so the city picker stays hidden.
                if(provinces == null || provinces.isEmpty()){
                    showToast("获取地区信息失败");
                    return;
                }
                // provinces is now non-empty, so showCityPicker builds the view instead of
                // fetching again.
                showCityPicker(cityContainer,dataResponse);
            }
        });
    }

    private void loadStories(){
        request.getCityNearStores(context, String.valueOf(cityId), "", "",keyword, new JsonCallback<StoryInfoEntity>(context, new HttpCallback()){
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(e.getMessage());
            }

            @Override
            public void onSucc(Object res, String token, String message, int id) {
                // Each response replaces the whole entity, and refreshStoreList is asked to pop
                // the dialog; this is how show() opens it after a first load.
                storyInfo = (StoryInfoEntity) res;
                refreshStoreList(true);
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void refreshStoreList(boolean showPop){
        List<StoreBean> allStore = storyInfo.getAllStore();
        List<StoreBean> nearStore = storyInfo.getNearStore();
        // Near stores come before all other stores, with no duplicate check. For example, 2 near
        // and 5 others give 7 rows, with the near ones at positions 0 and 1.
        stores.clear();
        if(nearStore != null){
            stores.addAll(nearStore);
        }
        if(allStore != null){
            stores.addAll(allStore);
        }
        storeAdapter.notifyDataSetChanged();
        // Any load, including one started by a city change, returns the dialog from the city
        // picker to list mode.
        cityContainer.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        cityText.setVisibility(View.VISIBLE);
        storeList.setVisibility(View.VISIBLE);
        // Reopens only when asked and only when the dialog is not already on screen, so a repeated
        // load does not show it twice.
        if(showPop && dialog.isShowing() == false){
            SafeDialogs.DialogLifecycle.show(dialog.getDialog());
        }
    }

    private void showStoreDialog(){
        View view = createView();
        showDialog(topOffset,screenWidth,view);
    }

    private void onCloseClicked(View view){
        SafeDialogs.DialogLifecycle.dismiss(dialog.getDialog());
    }

    /**
     * Returns true only for the search action, consuming it; other editor actions are left to
     * default handling.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            keyword = searchInput.getText().toString();
            loadStories();
            return  true;
        }
        return false;
    }

    private void onSearchTextChanged(ImageView clearBtn,CharSequence sequence){
        keyword = sequence.toString();
        if (TextUtils.isEmpty(keyword)) {
            clearBtn.setVisibility(View.GONE);
        } else {
            clearBtn.setVisibility(View.VISIBLE);
        }
        // Every debounced change reloads, including a change to empty text after clearing.
        loadStories();
    }

    private void onClearClicked(View view){
        // Setting empty text fires the text change stream, which hides the clear button and
        // reloads the list.
        searchInput.setText("");
    }

    private void onCityClicked(View vie){
        // A hidden search layout means the city picker is showing, so a tap goes back to the list.
        // Otherwise the picker is shown once it is ready.
        if(searchLayout.getVisibility() != View.VISIBLE){
            searchLayout.setVisibility(View.VISIBLE);
            cityText.setVisibility(View.VISIBLE);
            storeList.setVisibility(View.VISIBLE);
            cityContainer.setVisibility(View.GONE);
        }else {
            showCityPicker(cityContainer, new DataResponse() {
                @Override
                public void onSucc(Object res) {
                    searchLayout.setVisibility(View.GONE);
                    cityText.setVisibility(View.GONE);
                    storeList.setVisibility(View.GONE);
                    cityContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFail(String msg) {
                    ToastUtils2.showWarning(context, msg);
                }
            });
        }
    }

    private void showCityPicker(FrameLayout cityContainer, DataResponse dataResponse){
        // The picker is built only once; later calls just report it ready.
        if(cityContainer.getChildCount() > 0){
            dataResponse.onSucc(null);
            return;
        }
        // Without province data, fetch it first; loadProvinces calls back here after a non-empty
        // result.
        if(provinces == null || provinces.isEmpty()){
            loadProvinces(cityContainer,dataResponse);
            return;
        }
        SelectCityView selectCityView = new SelectCityView(context,provinces,null,cityId,false,false,false);
        selectCityView.initView();
        selectCityView.setBackgroundResource(R.drawable.bg_bottom_dialog_corner);
        selectCityView.setSucessListener(new SelectCityView.OnSuccessListener() {
            @Override
            public void onCancel() {
            }
            @Override
            public void onSuccess(String provinc, String city) {
                try{
                    // Keeps the text after the last colon, so "a:b" gives "b". With no colon,
                    // lastIndexOf returns -1 and the whole string is kept.
                    cityName =provinc.substring(provinc.lastIndexOf(":")+1);
                    // The city id is cut from city the same way. If any step here throws, the
                    // error is logged and the later steps are skipped, so cityName may already
                    // have changed while cityId and the label have not.
                    cityId =  PriceUtils.toInt(city.substring(city.lastIndexOf(":")+1));
                    if(listener != null){
                        listener.onCityChanged(cityId);
                    }
                    cityText.setText(cityName);
                    // Reloading switches the dialog back to the list once the new city's stores
                    // arrive.
                    loadStories();
                }catch (Exception e){
                    LogUtil.log(e.toString());
                }
            }
        });
        cityContainer.addView(selectCityView);
        dataResponse.onSucc(null);// 城市区域数据加载完毕之后才展示城市选择view
    }

    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.show(context, msg);
        }
    }

    public View createView(){
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.cart_select_store_new,null);
        storeList = root.findViewById(R.id.rv_store);
        storeList.setLayoutManager(new LinearLayoutManager(context));
        storeAdapter = new DialogStoreAdapter(context,stores);
        storeList.setAdapter(storeAdapter);
        storeAdapter.setEmptyView(R.layout.layout_store_empty);
        storeAdapter.setOnItemClickListener(new ItemClickListener(){
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                StoreBean store = stores.get(position);
                storeId = store.getId();
                storeAdapter.setSelectedStoreId(storeId);
                storeAdapter.notifyDataSetChanged();
                // The dialog is dismissed before the listener runs.
                SafeDialogs.DialogLifecycle.dismiss(dialog.getDialog());
                if(listener != null){
                    listener.onStoreSelected(store);
                }
            }
        });
        cityContainer = (FrameLayout)  root.findViewById(R.id.ll_city_view);
        cityText = root.findViewById(R.id.tv_city_name);
        View closeView = root.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this::onCloseClicked);
        searchLayout = root.findViewById(R.id.search_layout);
        searchInput = root.findViewById(R.id.et_search);
        searchInput.setOnEditorActionListener(this::onSearchAction);
        ImageView clearBtn = root.findViewById(R.id.btn_clear);
        // skip(1) drops the current text that textChanges emits on subscription, so opening the
        // dialog does not start a search. debounce waits 200 ms after the last keystroke, so three
        // quick keystrokes give one request. observeOn returns to the main thread because debounce
        // delivers on another scheduler.
        RxTextView.textChanges(searchInput)
                .skip(1)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sequence -> onSearchTextChanged(clearBtn,sequence), StoreSelectDialog::logError);
        clearBtn.setOnClickListener(this::onClearClicked);
        root.findViewById(R.id.tv_city_name).setOnClickListener(this::onCityClicked);
        // Falls back to a fixed default city label when no name was given.
        cityText.setText(TextUtils.isEmpty(cityName) ? "昆明市区":cityName);
        return  root;

    }

    public void setListener(StoreSelectListener listener) {
        this.listener = listener;
    }

    public void setStoreId(int storeId){
        this.storeId = storeId;
        // Usable any time after construction, since the constructor already created the adapter.
        storeAdapter.setSelectedStoreId(storeId);
    }

    public void setStoryInfo(StoryInfoEntity store){
        storyInfo = store;
        // Passes false, so preloaded data fills the list without opening the dialog.
        refreshStoreList(false);
    }

    public void show(){
        // Without data, loading first lets refreshStoreList pop the dialog once stores arrive;
        // otherwise the existing dialog is shown again.
        if(storyInfo == null){
            loadStories();
        }else {
            SafeDialogs.DialogLifecycle.show(dialog.getDialog());
        }
    }

    // Errors from the search text stream are ignored.
    private static void logError(Throwable e) {
    }
}
