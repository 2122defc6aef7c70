package model;

/**
 * Model class for item: a brand (id, name), a colour (id, name) or a model (id, name, brand name).
 */
public class BrandItem {
    String id;
    String name;
    String brandName;

    /**
     * Each constructor sets only the fields its form has; a getter for a field its constructor did
     * not set returns null.
     */
    public BrandItem(int code, String label){
        this.id = String.valueOf(code);
        this.name = label;
        this.brandName = label;
    }

    public BrandItem(String id, String name){
        this.id = id;
        this.name = name;
    }

    public BrandItem(String id, String name, String brandName){
        this.id = id;
        this.name = name;
        this.brandName = brandName;
    }

    public String getId(){
        return this.id;
    }

    public String getName(){
        return this.name;
    }

    public String getLabel(){
        return this.name;
    }

    public String getBrandName(){
        return this.brandName;
    }

    public String getColorId(){
        return this.id;
    }

    public String getColorName(){
        return this.name;
    }
} // End of class.
