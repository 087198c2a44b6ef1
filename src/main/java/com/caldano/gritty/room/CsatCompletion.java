/*
 * A row of csat_completion keyed by instructor, so each instructor holds at most one remembered
 * reservation, and a newer one replaces it.
 */
package com.caldano.gritty.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * For one instructor, the reservation the member was last asked to rate (a class rating survey,
 * CSAT).
 */
@Entity(tableName = "csat_completion")
public class CsatCompletion {
    @PrimaryKey
    @NonNull
    public final String instructorId;

    /** The API's reservation id, a number. */
    public final long reservationId;

    /**
     * Both fields are final, so a changed reservation needs a new object.
     */
    public CsatCompletion(@NonNull String instructorId, long reservationId) {
        this.instructorId = instructorId;
        this.reservationId = reservationId;
    }
}
