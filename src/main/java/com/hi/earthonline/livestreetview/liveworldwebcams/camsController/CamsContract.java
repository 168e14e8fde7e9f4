/*
 * Callback through which CamsInteractor hands a fetched camera list, or an error message, back to
 * its caller.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.camsController;

import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;

import java.util.ArrayList;

public interface CamsContract {
    void onGetCamSuccess(ArrayList<MyModel> modelArrayList);
    void onFailure(String message);

}
