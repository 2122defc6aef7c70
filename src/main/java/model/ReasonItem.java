package data;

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

    public String getKey(){
        return this.key;
    }

    public String getValue(){
        return this.value;
    }

} // End of class.
