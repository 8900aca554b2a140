package com.app.pepperfry.data.lms;

import java.util.ArrayList;
import java.util.List;

/** Told what became of a batch of LMS events: the entities to keep, or the products a batch covered. */
public interface LmsCallback {
    void saveEntities(List<LmsEntity> entities);

    void sendProductIds(ArrayList<String> productIds);
}
