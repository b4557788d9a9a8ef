/*
 * Declares the listener interfaces of the user-center screens: two view contracts that extend
 * OrderCountView and several small callbacks for whole results or per-position results. The
 * position-based ones (ResultCallback, RefreshCallback, SectionCallback) let a caller update one
 * list item by index, on success or on error.
 */
package com.ch999.user.request;

import androidx.annotation.Nullable;

import com.ch999.baseres.OrderCountView;
import com.ch999.user.model.NewUserCenterData;
import com.ch999.user.model.UserCenterMedalData;
import com.ch999.user.model.UserCenterRecommendBean;

import java.util.List;

public class UserCenterCallbacks {
    public interface UserCenterView extends OrderCountView {
        /**
         * Restates the onSucc and onFail inherited from OrderCountView without adding anything.
         */
        @Override
        void onSucc(Object data);

        @Override
        void onFail(String errorMsg);

        void showUserCenter(Object data);
    }

    public interface UserCenterContentView extends OrderCountView {
        void showUserData(NewUserCenterData userData, boolean showData);

        void showWarning(String errorMsg);

        void showMessage(String msg);

        void showOrders(List<NewUserCenterData.IndexOrderInfoBean> orders);

        /**
         * Receives the Throwable itself, while showWarning takes only text.
         */
        void showLoadError(Throwable ex);

        /**
         * recommendBean may be null.
         */
        void showRecommend(@Nullable UserCenterRecommendBean recommendBean);

        void showMedal(UserCenterMedalData medalData);

        void showOnlineStatus(Boolean online);

        /** Loads the me tab again (after a login change or a pull to refresh). */
        void reloadUserCenter();
    }

    public interface ErrorCallback {
        void onLoadDone();

        void onLoadError(String errorMsg);
    }

    /**
     * Combines the whole-result methods with the per-position ones in a single listener.
     */
    public interface ResultCallback {
        void onResult(Object result);

        void onResultError(String errorMsg);

        void onItemSuccess(int position, Object object);

        void onItemError(int position, String errorMsg);
    }

    public interface DataCallback {
        void onDataLoaded(Object result);

        void onDataError(String errorMsg);
    }

    public interface RefreshCallback {

        void onRefreshSuccess(int position, Object object);

        void onRefreshError(int position, String errorMsg);
    }

    public interface SectionCallback {

        void onSectionSuccess(int position, Object object);

        void onSectionError(int position, String errorMsg);
    }


}
