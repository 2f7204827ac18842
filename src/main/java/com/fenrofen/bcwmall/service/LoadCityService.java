/*
 * Refreshes the local city table from the server in the background, but only when the table is
 * empty or the last refresh is older than seven days. onStartCommand decides on a worker thread,
 * loadCity requests the list, and insertCityData replaces the table, stamps the time and stops the
 * service. The "key_addressupdate_time" preference is what links checkUpdateTime and
 * insertCityData.
 */
package com.fenrofen.bcwmall.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

import com.fenrofen.bcwmall.database.CityDataAdapter;
import com.fenrofen.bcwmall.mode.CityEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.GetAllCityOperator;
import com.fenrofen.bcwmall.util.DataUtils;

import java.util.ArrayList;

/**
 * 加载城市数据
 */
public class LoadCityService extends Service {

    //更新时间间隔 7天
    private final static long INTERVAL_TIME = 7 * 24 * 60 * 60 * 1000;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The table check and the later database work run off the main thread that delivers
        // onStartCommand.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With an empty table the list is loaded whatever its age; with a filled table it
                // is loaded only when stale, otherwise the service stops.
                if (CityDataAdapter.getInstance().getTableCity().size() > 0) {
                    if (checkUpdateTime()) {
                        loadCity();
                    } else {
                        stopSelf();
                    }
                } else {
                    loadCity();
                }
            }
        }).start();
        // If the process dies before stopSelf, the system restarts the service and redelivers the
        // intent, so the refresh is tried again.
        return START_REDELIVER_INTENT;
    }

    /**
     * 检查更新时间
     *
     * @return 是否需要更新
     */
    private boolean checkUpdateTime() {
        long nowTime = System.currentTimeMillis();
        long updateTime = DataUtils
                .getPreferences("key_addressupdate_time", 0L);
        // A missing preference reads as 0, so the difference is the whole current time and an
        // update is due. Example: a refresh 3 days ago gives 259,200,000 ms, below INTERVAL_TIME's
        // 604,800,000 ms, so the result is false.
        return nowTime - updateTime > INTERVAL_TIME;
    }

    /**
     * 加载城市
     */
    private synchronized void loadCity() {
        final GetAllCityOperator getAllCityOperator = new GetAllCityOperator(this);
        getAllCityOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object response) {
                if (success) {
                    final ArrayList<CityEntry> mList = getAllCityOperator.getCityList();
                    // The insert runs on a new thread rather than inside the response callback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            insertCityData(mList);
                        }
                    }).start();
                } else {
                    stopSelf();
                }
            }
        });
    }

    /**
     * @param list 城市数据列表
     */
    private synchronized void insertCityData(ArrayList<CityEntry> list) {
        // Clearing first makes the table hold exactly the downloaded list instead of a merge with
        // old rows.
        CityDataAdapter.getInstance().clearTableCity();
        CityDataAdapter.getInstance().addTableCity(list);
        // Stamped only after the table is refilled, so the seven days count from the last
        // completed refresh.
        DataUtils.putPreferences("key_addressupdate_time", System.currentTimeMillis());
        stopSelf();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
