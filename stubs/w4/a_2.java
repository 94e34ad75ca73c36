// Stand-in for the Meizu OpenID SDK's cached id (obfuscated w4.a_2): the value, when it expires,
// and the id name passed to the provider as the selection argument.
package w4;

public final class a_2 {

    /** Time in milliseconds until which b may be returned without asking the provider. */
    public long a;

    /** The id last read from the provider. */
    public String b;

    /** The id name asked for. */
    public final String c;

    public a_2(String name) {
        this.c = name;
    }
}
