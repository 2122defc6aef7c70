package data;

/**
 * Model class for proof item
 */
public class ProofItem {

    public String title;
    public int count;
    public String note;

    public int getCount() {
        return count;
    }

    public void setCount( int count ) {
        this.count = count;
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * note has a setter but no getter. It is read only through the public field.
     */
    public void setNote (String note  ) {
        this.note = note;
    }

} // End of class.
