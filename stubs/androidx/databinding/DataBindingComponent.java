// Stand-in for the androidx.databinding.DataBindingComponent that the data-binding compiler
// generates in a Gradle build (not part of the runtime AAR). No layout here uses instance
// binding adapters, so the generated interface would have no members either.
package androidx.databinding;

public interface DataBindingComponent {
}
