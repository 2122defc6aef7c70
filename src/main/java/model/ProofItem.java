package model;

/**
 * Model class for proof item
 */
public class ProofItem {

    public String title;
    public int count;
    public String note;

    public int getRequestCode() {
        return count;
    }

    public void setRequestCode( int count ) {
        this.count = count;
    }

    public void setName( String title ) {
        this.title = title;
    }

    public String getLabel() {
        return title;
    }

    public void setType (String note  ) {
        this.note = note;
    }

    public String getProofType() {
        return note;
    }

} // End of class.
