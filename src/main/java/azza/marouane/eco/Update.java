/*
 * Bean filled from the UpdateEco node; because the setter is setNew, the JSON key it reads is
 * "new", not "isNew".
 */
package azza.marouane.eco;

/**
 * Value of the remote node "UpdateEco": whether a new version waits in the store.
 */
public class Update {

    private boolean isNew;

    public Update() {
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
