package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The content of an export file: a name saying what it holds, and its records, which may be
 * network models or nested Exports. data takes a list of any subtype of T, as the Kotlin callers
 * pass typed lists into an Export<Any>; Gson writes each element by its runtime type. Import reads
 * the same keys.
 */
public class Export<T> {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("data")
    private List<? extends T> data = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<? extends T> getData() {
        return data;
    }

    public void setData(List<? extends T> data) {
        this.data = data;
    }
}
