/*
 * Immutable pair of an id and a person id, both primitive ints that are set in the constructor and
 * only read afterwards.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PersonIdInfo {

    private final int id;
    private final int personId;

    public PersonIdInfo(int id, int personId) {
        this.id = id;
        this.personId = personId;
    }

    public final int getId() {
        return id;
    }

    public final int getPersonId() {
        return personId;
    }
}
