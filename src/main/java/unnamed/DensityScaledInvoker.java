/*
 * Applies graphics-layer transforms taken from an ActionsHolder's states, with the variant fixed
 * at construction choosing which states feed alpha, scale and vertical translation. Each call
 * casts its argument to GraphicsLayerState and reads the states anew, so it always uses their
 * current values. Dp offsets become pixels by multiplying by the layer's density.
 */
package unnamed;

public final class DensityScaledInvoker implements DrawOffsetLambda {
    /**
     * Selects the branch in invoke: 1 shared offset, 2 doubled shared offset, 3 secondary set, and
     * both 0 and any other value the primary set.
     */
    public final int variant;
    public final ActionsHolder actionsHolder;

    public DensityScaledInvoker(ActionsHolder actionsHolder, int i) {
        this.variant = i;
        this.actionsHolder = actionsHolder;
    }

    @Override // unnamed.DrawOffsetLambda
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ActionsHolder actionsHolder = this.actionsHolder;
        switch (i) {
            case 0: {
                ExtensionMarker extensionMarker = (ExtensionMarker) obj;
                // Throws NullPointerException for a null layer before any property is set.
                extensionMarker.getClass();
                float floatValue = ((Number) actionsHolder.primaryAlpha.getValue()).floatValue();
                GraphicsLayerState graphicsLayerState = (GraphicsLayerState) extensionMarker;
                graphicsLayerState.setAlpha(floatValue);
                State state = actionsHolder.primaryScale;
                // The same scale value goes to X and Y, so the content keeps its aspect ratio.
                graphicsLayerState.setScaleX(((Number) state.getValue()).floatValue());
                graphicsLayerState.setScaleY(((Number) state.getValue()).floatValue());
                float f = ((Dp) actionsHolder.primaryOffset.getValue()).value;
                // A 10 dp offset at density 2.75 gives 27.5 px of translation.
                graphicsLayerState.setTranslationY(graphicsLayerState.density.getDensity() * f);
                return unit;
            }
            case 1: {
                ExtensionMarker extensionMarker2 = (ExtensionMarker) obj;
                extensionMarker2.getClass();
                float f2 = ((Dp) actionsHolder.sharedOffset.getValue()).value;
                GraphicsLayerState graphicsLayerState2 = (GraphicsLayerState) extensionMarker2;
                graphicsLayerState2.setTranslationY(graphicsLayerState2.density.getDensity() * f2);
                return unit;
            }
            case 2: {
                ExtensionMarker extensionMarker3 = (ExtensionMarker) obj;
                extensionMarker3.getClass();
                float f3 = ((Dp) actionsHolder.sharedOffset.getValue()).value;
                GraphicsLayerState graphicsLayerState3 = (GraphicsLayerState) extensionMarker3;
                // Twice the shared offset; with 10 dp at density 2.75 this layer moves 55 px while
                // variant 1 moves 27.5 px.
                graphicsLayerState3.setTranslationY(graphicsLayerState3.density.getDensity() * f3 * 2.0f);
                return unit;
            }
            case 3: {
                ExtensionMarker extensionMarker4 = (ExtensionMarker) obj;
                extensionMarker4.getClass();
                float floatValue4 = ((Number) actionsHolder.secondaryAlpha.getValue()).floatValue();
                GraphicsLayerState graphicsLayerState4 = (GraphicsLayerState) extensionMarker4;
                graphicsLayerState4.setAlpha(floatValue4);
                State state2 = actionsHolder.secondaryScale;
                graphicsLayerState4.setScaleX(((Number) state2.getValue()).floatValue());
                graphicsLayerState4.setScaleY(((Number) state2.getValue()).floatValue());
                float f4 = ((Dp) actionsHolder.secondaryOffset.getValue()).value;
                graphicsLayerState4.setTranslationY(graphicsLayerState4.density.getDensity() * f4);
                return unit;
            }
            // Matches case 0 exactly, so any variant outside 1 to 3 gets the primary transforms.
            default: {
                ExtensionMarker extensionMarker5 = (ExtensionMarker) obj;
                extensionMarker5.getClass();
                float floatValue5 = ((Number) actionsHolder.primaryAlpha.getValue()).floatValue();
                GraphicsLayerState graphicsLayerState5 = (GraphicsLayerState) extensionMarker5;
                graphicsLayerState5.setAlpha(floatValue5);
                State state3 = actionsHolder.primaryScale;
                graphicsLayerState5.setScaleX(((Number) state3.getValue()).floatValue());
                graphicsLayerState5.setScaleY(((Number) state3.getValue()).floatValue());
                float f5 = ((Dp) actionsHolder.primaryOffset.getValue()).value;
                graphicsLayerState5.setTranslationY(graphicsLayerState5.density.getDensity() * f5);
                return unit;
            }
        }
    }
}
