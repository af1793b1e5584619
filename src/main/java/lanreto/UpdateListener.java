package lanreto;

/**
 Listener para que el dispatcher sea notificado de cambios
 */
interface UpdateListener{
    /**
     Propagar el valor a los siguientes componentes
     */
    public void propagateOutputValue();
}
