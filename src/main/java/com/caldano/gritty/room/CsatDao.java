/*
 * Pairs a lookup by instructor with a replacing save, keeping one row per instructor key.
 */
package com.caldano.gritty.room;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/** The stored CSAT completions, one per instructor. */
@Dao
public interface CsatDao {
    /**
     * Returns null when the instructor has no stored completion yet, for example before their
     * first rating request.
     */
    @Nullable
    @Query("SELECT * FROM csat_completion WHERE instructorId = :instructorId")
    CsatCompletion findByInstructor(String instructorId);

    /** Stores {@code completion}, replacing the instructor's previous one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(CsatCompletion completion);
}
