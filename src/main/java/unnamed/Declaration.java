/*
 * Describes a declaration: boolean modifier checks, a visibility returned as Modality, links to
 * its original and base declarations, and substitution with a Name.
 */
package unnamed;

public interface Declaration extends Declaration2 {

    public boolean isExpect();

    public Declaration getOriginal();

    public boolean isTailrec();

    public boolean isActual();

    public Modality getVisibility();

    public Declaration getBaseDescriptor();

    public Declaration substitute(Name typeSubstitutor);

    public boolean isInfix();

    public boolean isInline();

    public boolean isOperator();

    public boolean isSuspend();
}
