/*
 * Generic reply wrapper; T is the payload type.
 */
package com.lansatec.app.model.entity;

/**
 * Envelope of every member-server answer: status 0 means success, message explains a failure,
 * data carries the payload. ApiTransformers sets the field named "data" by reflection, so the
 * field keeps that name.
 */
public class ApiResult<T> {
    /**
     * A new instance holds status 0, so it reads as success until status is assigned.
     */
    public int status;
    public String message;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
