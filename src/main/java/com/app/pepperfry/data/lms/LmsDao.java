package com.app.pepperfry.data.lms;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

/** The stored LMS events: stored as built, removed by id once a batch holding them is accepted. */
@Dao
public interface LmsDao extends LmsCallback {
    @Query("SELECT * FROM lms_entities")
    LiveData<List<LmsEntity>> getEntities();

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveEntities(List<LmsEntity> entities);

    @Override
    @Query("DELETE FROM lms_entities WHERE id IN (:productIds)")
    void sendProductIds(ArrayList<String> productIds);
}
