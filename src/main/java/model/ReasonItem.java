package model;

/**
 * Model class for reason item.
 */
public class ReasonItem {

    String key;
    String value;

    /**
     * Both values are fixed at construction, because there are no setters.
     */
    public ReasonItem(String key, String value ) {
        this.key = key;
        this.value = value;
    }

    public String getId(){
        return this.key;
    }

    public String getName(){
        return this.value;
    }

} // End of class.
