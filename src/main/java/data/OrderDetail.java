/*
 * Holds one order detail as a plain mutable bean of sixteen int fields and twenty-one String
 * fields. Each field is written through a setter and most are read back through a getter, with no
 * validation, conversion or link between fields. Equality and hashing come from Object, so two
 * details holding the same values are still unequal.
 */
package data;

/**
 * Model class for detail order.
 */
public class OrderDetail {

    /**
     * These package-private ints are 0 until set, so a getter cannot tell an unset value from a
     * stored 0; any int, including a negative one, is stored as given.
     */
    int weight, priority, count, index, level, top, angle, width, delta, score, left, height, rank, speed, offset, depth;

    /**
     * The Strings are null until set; classes in the data package may also read or write these
     * fields directly, bypassing the accessors.
     */
    String
            label;
    String name;
    String code;
    /**
     * owner, tag, address, email, subtitle and subject have setters but no getters, so outside the
     * package they can be written but not read back.
     */
    String description, owner, tag, url, image, address, email, region, author, subtitle, phone,
            subject, source, extra, comment, summary, note;

    /**
     * index and level are independent stored numbers; setting one never changes count, rank or any
     * other field.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    /**
     * label and name are separate fields: after setLabel("A"), getName() still returns whatever
     * setName last stored, or null.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * code is kept as a String, so leading zeros and letters survive as given; for example, "007"
     * stays "007".
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    /**
     * width and height are stored separately, with no check against each other or against left and
     * top.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * left has no matching getter; its value can be read only through the field inside the
     * package.
     */
    public void setLeft(int left) {
        this.left = left;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Getters return the stored value unchanged; a String that was never set comes back as null,
     * not as an empty string.
     */
    public String getExtra() {
        return extra;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getComment() {
        return comment;
    }

    public String getNote() {
        return note;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public int getSpeed() {
        return speed;
    }

    public int getWeight() {
        return weight;
    }

    public String getCode() {
        return code;
    }

    public int getAngle() {
        return angle;
    }

    public int getScore() {
        return score;
    }

    public String getPhone() {
        return phone;
    }

    public int getDelta() {
        return delta;
    }

    public String getRegion() {
        return region;
    }

    public String getAuthor() {
        return author;
    }

    public String getSource() {
        return source;
    }

    public int getIndex() {
        return index;
    }

    public int getPriority() {
        return priority;
    }

    public int getOffset() {
        return offset;
    }

    public int getDepth() {
        return depth;
    }

    public int getLevel() {
        return level;
    }

    public String getSummary() {
        return summary;
    }

    public int getRank() {
        return rank;
    }

    /**
     * top holds only what setTop stored; it is not derived from left, height or depth.
     */
    public int getTop() {
        return top;
    }
}// End of class.
