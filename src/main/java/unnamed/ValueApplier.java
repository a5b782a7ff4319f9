/*
 * Applies two ValueStates to a graphics layer: startValue sets both scale axes and endValue sets
 * alpha.
 */
package unnamed;

public final class ValueApplier implements DrawOffsetLambda {
    public final int kind;
    public final ValueState startValue;
    public final ValueState endValue;

    public ValueApplier(ValueState startValue, ValueState endValue, int kind) {
        this.kind = kind;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kind 0 and every other kind run the same steps, so kind does not change the result.
        int k = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ValueState endValue = this.endValue;
        ValueState startValue = this.startValue;
        GraphicsLayerState graphicsLayerState = (GraphicsLayerState) p0;
        switch (k) {
            case 0: {
                // A null layer throws NullPointerException here, before any property is set.
                graphicsLayerState.getClass();
                float fFloatValue = ((Number) startValue.getValue()).floatValue();
                // startValue is read twice, once for each axis, and the layer is cast to
                // LayerProperties, so any other GraphicsLayerState throws ClassCastException.
                LayerProperties layerProperties = (LayerProperties) graphicsLayerState;
                layerProperties.setScaleX(fFloatValue);
                float fFloatValue2 = ((Number) startValue.getValue()).floatValue();
                layerProperties.setScaleY(fFloatValue2);
                float fFloatValue3 = ((Number) endValue.getValue()).floatValue();
                // Values are unboxed through Number.floatValue, so any numeric state type works,
                // but a null value throws.
                layerProperties.setAlpha(fFloatValue3);
                return unit;
            }
            default: {
                graphicsLayerState.getClass();
                float fFloatValue4 = ((Number) startValue.getValue()).floatValue();
                LayerProperties layerProperties = (LayerProperties) graphicsLayerState;
                layerProperties.setScaleX(fFloatValue4);
                float fFloatValue5 = ((Number) startValue.getValue()).floatValue();
                layerProperties.setScaleY(fFloatValue5);
                float fFloatValue6 = ((Number) endValue.getValue()).floatValue();
                layerProperties.setAlpha(fFloatValue6);
                return unit;
            }
        }
    }
}
