/*
 * Content element that pairs a modifier with a painter: it forwards size queries and drawing to
 * the painter and returns the modifier unchanged.
 */
package unnamed;

public final class ModifierContent extends ContentElement {
    public final ElementModifier modifier;
    public final ContentPainter painter;

    public ModifierContent(ElementModifier elementModifier, ContentPainter contentPainter) {
        this.modifier = elementModifier;
        this.painter = contentPainter;
    }

    @Override // unnamed.ContentElement
    public final long getIntrinsicSize() {
        return this.painter.intrinsicSize();
    }

    @Override // unnamed.ContentElement
    public final ElementModifier getModifier() {
        return this.modifier;
    }

    @Override // unnamed.ContentElement
    public final void drawContent(DrawTarget drawTarget) {
        // The target receives the painter itself, not this element.
        drawTarget.draw(this.painter);
    }
}
