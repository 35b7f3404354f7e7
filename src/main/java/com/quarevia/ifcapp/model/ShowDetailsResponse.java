package com.quarevia.ifcapp.model;

/**
 * Model object which represents the following JSON data:
 * {
 *     "status": 200,
 *     "success": true,
 *     "data": {
 *     }
 * }
 */
public class ShowDetailsResponse {

    /**
     * Initialised so that getShow returns an empty object when the body has no data key.
     */
    private ShowDetails data = new ShowDetails();

    private Integer status;
    private boolean success;

    public ShowDetails getShow() {
        return data;
    }
}
