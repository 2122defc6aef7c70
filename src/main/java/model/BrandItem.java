package data;

/**
 * Model class for item
 */
public class BrandItem {
    int code;
    String label;
    String second;
    String first;
    String third;
    String fourth;

    /**
     * Each constructor sets only its own fields. The others stay 0 or null, so a getter for a
     * field its constructor did not set returns that default.
     */
    public BrandItem(int code, String label){
        this.code = code;
        this.label = label;
    }


    public BrandItem(String first, String second){
        this.first = first;
        this.second = second;
    }

    public BrandItem(String third, String fourth, String label){
        this.third = third;
        this.fourth = fourth;
        this.label = label;
    }

    public int getCode(){
        return this.code;
    }

    public String getLabel(){
        return this.label;
    }

    public String getSecond(){
        return this.second;
    }

    public String getFirst(){
        return this.first;
    }

    public String getThird(){
        return this.third;
    }

    public String getFourth(){
        return this.fourth;
    }
} // End of class.
