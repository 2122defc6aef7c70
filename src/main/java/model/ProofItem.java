/*
 * Holds a proof entry's name, request code and type; the fields are public, so callers can also
 * set them directly, bypassing the setters.
 */
package model;

/**
 * Model class for proof item
 */
public class ProofItem {

    public String name;
    public int requestCode;
    public String proofType;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode( int requestCode ) {
        this.requestCode = requestCode;
    }

    public void setName( String name ) {
        this.name = name;
    }

    /**
     * Returns the value stored by setName, or null if it was never set; setType below writes
     * proofType.
     */
    public String getLabel() {
        return name;
    }

    public void setType (String proofType  ) {
        this.proofType = proofType;
    }

    public String getProofType() {
        return proofType;
    }

} // End of class.
