/*
 * Immutable leaf node that holds a mode, a source, a paragraph, a style and a wrapped flag, with
 * an intrinsic size from IntrinsicSizes.of(1, true) and an empty child list. Every method that
 * changes a property builds a new instance and leaves the fields untouched. transformSource
 * refines the source's projection, wraps its supplier and keeps a link to the earliest source
 * before rebuilding the node. The int-flag constructor settles the defaults and then delegates to
 * the boolean constructor, which rejects a zero mode.
 */
package unnamed;

import java.util.List;

public final class AlignedTextNode extends SimpleNodeBase implements NodeMarker {
   public final int mode;
   public final SourceSpec source;
   public final NodeBase paragraph;
   public final NodeStyle style;
   public final boolean wrapped;
   public final boolean isEnd;

   // Bit 8 of defaults selects the default style, bit 16 forces wrapped to false.
   public AlignedTextNode(int mode, SourceSpec source, NodeBase paragraph, NodeStyle style, boolean wrapped, int defaults) {
      // With defaults 24 both tested bits are set, giving NodeStyle.DEFAULT and wrapped false.
      // With defaults 32 neither bit is set, so the given style and wrapped pass through
      // unchanged. isEnd is always false on this path.
      this(mode, source, paragraph, (defaults & 8) != 0 ? NodeStyle.DEFAULT : style, (defaults & 16) != 0 ? false : wrapped, false);
   }

   public AlignedTextNode(int mode, SourceSpec source, NodeBase paragraph, NodeStyle style, boolean wrapped, boolean isEnd) {
      super();
      // A zero mode stops construction, because throw null raises a NullPointerException.
      if (mode == 0) {
         throw null;
      }
      this.mode = mode;
      this.source = source;
      this.paragraph = paragraph;
      this.style = style;
      this.wrapped = wrapped;
      this.isEnd = isEnd;
   }

   @Override
   public final IntrinsicSize getIntrinsicSize() {
      return IntrinsicSizes.of(1, true);
   }

   @Override
   public final List getChildren() {
      return EmptyList.instance;
   }

   @Override
   public final NodeStyle getStyle() {
      return this.style;
   }

   @Override
   public final SourceBase getSource() {
      return this.source;
   }

   @Override
   public final boolean isWrapped() {
      return this.wrapped;
   }

   @Override
   public final NodeBase withFirst(boolean wrapped) {
      // Passing 32 to the int-flag constructor keeps the current style and the new wrapped value,
      // and resets isEnd to false.
      return (NodeBase) (new AlignedTextNode(this.mode, this.source, this.paragraph, this.style, wrapped, 32));
   }

   @Override
   public final NodeBase transform(Transformer transformer) {
      return (NodeBase)this.transformSource(transformer);
   }

   @Override
   public final SimpleNodeBase withLast(boolean wrapped) {
      // Builds the same copy as withFirst but returns it as a SimpleNodeBase, so isEnd becomes
      // false here too.
      return (SimpleNodeBase)(new AlignedTextNode(this.mode, this.source, this.paragraph, this.style, wrapped, 32));
   }

   @Override
   public final SimpleNodeBase withStyle(NodeStyle style) {
      // Unlike withFirst and withLast, this copy keeps the current isEnd.
      return (SimpleNodeBase)(new AlignedTextNode(this.mode, this.source, this.paragraph, style, this.wrapped, this.isEnd));
   }

   @Override
   public final AlignedTextNode transformSource(Transformer transformer) {
      SourceSpec current = this.source;
      Projection projection = current.projection.refine(transformer);
      // A supplier is wrapped only when one exists, so a source with a null supplier stays null.
      // The LazyValue captures the old source and the transformer.
      LazyValue supplier = current.supplier != null ? new LazyValue(12, current, transformer) : null;
      SourceSpec original = current.original;
      // original always names the first source in the chain. A source that has no original becomes
      // the original itself, so repeated transforms all point back to the same starting source.
      if (original == null) {
         original = current;
      }

      ParameterSpec parameter = current.parameter;
      SourceSpec refined = new SourceSpec(projection, supplier, original, parameter);
      NodeBase paragraph = this.paragraph;
      if(paragraph == null) paragraph = null;

      int mode = this.mode;
      NodeStyle style = this.style;
      boolean wrapped = this.wrapped;
      // Rebuilding with 32 keeps the style and wrapped but drops isEnd back to false.
      return new AlignedTextNode(mode, refined, paragraph, style, wrapped, 32);
   }
}
