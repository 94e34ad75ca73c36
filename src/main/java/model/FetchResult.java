package model;

/** A remote fetch result: status 0 for success and the fetched data. */
public final class FetchResult {
    public int status;
    public String data;
}
