/*
 * Holds the repository manager in its base class and an injected Gson and Application, releasing
 * both references on destroy; it defines no other operations.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.contract.IHistoryRecordModel;

public class HistoryRecordModel extends BaseModel implements IHistoryRecordModel
{
    /**
     * Package-private so a members injector in this package can assign it; it is null until that
     * injection happens.
     */
    Gson mGson;
    Application mApplication;

    public HistoryRecordModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the base class's teardown; any use of these fields after destroy meets
        // null.
        this.mGson = null;
        this.mApplication = null;
    }
}
