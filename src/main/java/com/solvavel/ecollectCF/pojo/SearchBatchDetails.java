/*
 * Pairs one CollectionBatch with its array of CollectionDetails in a Serializable holder. The
 * fields are public, so callers can read or set them directly as well as through the accessors.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class SearchBatchDetails implements Serializable {
    public CollectionBatch collectionBatch;
    public CollectionDetails[] collectionDetails;

    public CollectionBatch getCollectionBatch() {
        return collectionBatch;
    }

    /**
     * Returns the stored array itself, so changes to its elements affect this object.
     */
    public CollectionDetails[] getCollectionDetails() {
        return collectionDetails;
    }

    public void setCollectionBatch(CollectionBatch collectionBatch) {
        this.collectionBatch = collectionBatch;
    }

    public void setCollectionDetails(CollectionDetails[] collectionDetails) {
        this.collectionDetails = collectionDetails;
    }

    public SearchBatchDetails() {
    }
}
