/*
 * Reads the camera entries stored under "cams/<category>" in the Firebase Realtime Database and
 * reports them through the CamsContract passed to the constructor. Each call to getFireBaseCams
 * attaches a single-value listener, so the result is delivered once and later database changes are
 * not pushed.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.camsController;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;

import java.util.ArrayList;

public class CamsInteractor {
    CamsContract camsContract;

    public CamsInteractor(CamsContract camsContract) {
        this.camsContract = camsContract;
    }

    public void getFireBaseCams(String category) {
        // The category is used as written as a child key, and Firebase keys are case-sensitive, so
        // callers must pass it exactly as stored.
        FirebaseDatabase.getInstance().getReference().child("cams").child(category).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                ArrayList<MyModel> cameraItemList = new ArrayList<>();

                for (DataSnapshot shot : snapshot.getChildren()) {
                    // Each child node becomes one MyModel, kept in the snapshot's child order; a
                    // missing or empty category gives an empty list to onGetCamSuccess.
                    cameraItemList.add(shot.getValue(MyModel.class));
                }
                camsContract.onGetCamSuccess(cameraItemList);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e("camms error", "" + error.getMessage());
                // A failed or refused read reaches the caller only as the error's message text.
                camsContract.onFailure(error.getMessage());
            }
        });
    }
}
