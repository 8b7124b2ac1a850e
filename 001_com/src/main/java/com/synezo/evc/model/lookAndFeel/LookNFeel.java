/*
 * Base for look-and-feel types: it owns the positioning and dimension styles created in its
 * constructor, an optional generated image, and a PropertyChangeSupport for listeners. Subclasses
 * add their own styles by overriding the getters and setters, which here return null or do
 * nothing, and they list those styles through getStyles. getStyle, hasResources and getResources
 * all work from getStyles: they find a style by its exact class and collect the image files it
 * needs.
 */
package com.synezo.evc.model.lookAndFeel;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.siteXmlDef.Igu.model.IPropertyChangeFirer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.LinkedList;
import java.util.List;

public abstract class LookNFeel implements IPropertyChangeFirer{
    /**
     * Shared with subclasses; addPropertyChangeListener guards it against registering the same
     * listener twice.
     */
    protected PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    protected PositioningStyle positioningStyle;
    protected DimensionStyle dimensionStyle;

    public static final String IMAGE_GENERATED_NAME = "imageGenerated.png";
    /**
     * Package-private and null until setGenerateImage is called; while set, hasResources and
     * getResources count it as a resource.
     */
    EVCImage generateImage = null;


    public LookNFeel() {
        positioningStyle = new PositioningStyle(this);
        dimensionStyle = new DimensionStyle(this);
    }

    public abstract LookNFeel getClone();

    public PositioningStyle getPositioningStyle() {
        return positioningStyle;
    }

    /**
     * ps must not be null, since its owner is set at once; passing a style owned by another
     * look-and-feel moves its owner here.
     */
    public void setPositioningStyle(PositioningStyle ps) {
        this.positioningStyle = ps;
        this.positioningStyle.setLookNFeel(this);
    }


    public DimensionStyle getDimensionStyle() {
        return dimensionStyle;
    }

    public void setDimensionStyle(DimensionStyle dimensionStyle) {
        this.dimensionStyle = dimensionStyle;
        this.dimensionStyle.setLookNFeel(this);
    }

    public abstract List<CssStyle> getStyles();

    /**
     * Compara la posición y el tamaño con otro Look&Feel
     * @param lnf
     * @return True si hay la misma posición y el mismo tamaño
     */
    public boolean hasSameLayout(LookNFeel lnf){
        // Relies on the styles' own equals; lnf must not be null.
        if(lnf.getPositioningStyle().equals(this.positioningStyle) && lnf.getDimensionStyle().equals(this.dimensionStyle)){
            return true;
        }
        return false;
    }

    /**
     * Devuelve un estilo dado el tipo de estilo que se quiere
     * @param styleClass El tipo de estilo que se quiere obtener
     * @return El estilo del tipo buscado, null si no se encuentra
     */
    public CssStyle getStyle(Class<? extends CssStyle> styleClass){
        // Matches the exact runtime class, so a subclass of styleClass is not returned. If several
        // styles share a class, the first in getStyles order wins.
        for(CssStyle x : getStyles()){
            if(x.getClass() == styleClass) return x;
        }
        return null;
    }

    /**
     * El LookNFeel tiene imagenes
     * @return True si tiene imagen de fondo, imagen de pijama o imagen generada
     */
    public boolean hasResources(){
        // These three checks mirror getResources, but here a background image counts even when it
        // has no file behind it.
        BackgroundStyle backStyle = (BackgroundStyle)getStyle(BackgroundStyle.class);
        if(backStyle != null && backStyle.hasBackgroundImage()){
            return true;
        }
        PijamaStyle pijamaStyle = (PijamaStyle)getStyle(PijamaStyle.class);
        // Only the even style's generated image is checked for the pijama style.
        if(pijamaStyle != null && pijamaStyle.getEvenStyle().getGenerateImage() != null){
            return true;
        }
        if(getGenerateImage() != null){
            return true;
        }

        return false;
    }

    /**
     * Devuelve una lista con todos los ficheros que son necesarios para éste LnF
     * @return La lista con las imagenes
     */
    public List<EVCFileHandler> getResources(){
        // List order: background image file, pijama even-style image, then generated image; the
        // list is empty when none is present.
        List<EVCFileHandler> l = new LinkedList<EVCFileHandler>();

        BackgroundStyle backStyle = (BackgroundStyle)getStyle(BackgroundStyle.class);
        // The extra check on the image's file means a background image without a file adds nothing
        // to the list.
        if(backStyle != null && backStyle.hasBackgroundImage() && backStyle.getBackgroundImage().getImage() != null){
            l.add(backStyle.getBackgroundImage().getImage());
        }

        PijamaStyle pijamaStyle = (PijamaStyle)getStyle(PijamaStyle.class);
        if(pijamaStyle != null && pijamaStyle.getEvenStyle().getGenerateImage() != null){
            l.add(pijamaStyle.getEvenStyle().getGenerateImage());
        }

        if(getGenerateImage() != null){
            l.add(getGenerateImage());
        }

        return l;
    }

    /**
     * Shortcuts for the size and position held by the dimension and positioning styles.
     */
    public EVCDimension getSize(){return this.dimensionStyle.getSize();}
    public EVCPoint getPosition(){return this.positioningStyle.getPosition();}

    /**
     * Defaults for styles a subclass may lack: these getters return null and the setters below
     * ignore their argument, so callers must handle null.
     */
    public BackgroundStyle getBackgroundStyle() {return null;}
    public BorderStyle getBorderStyle() {return null;}
    public FontStyle getFontStyle() {return null;}
    public TextStyle getTextStyle() {return null;}
    public TableStyle getTableStyle() {return null;}
    public TransparencyStyle getTransparencyStyle() {return null;}
    public PijamaStyle getPijamaStyle() {return null;}
    public LayoutStyle getLayoutStyle() {return null;}
    public PaddingStyle getPaddingStyle() {return null;}


    public void setBackgroundStyle(BackgroundStyle bStyle) {}
    public void setBorderStyle(BorderStyle bStyle) {}
    public void setFontStyle(FontStyle fontStyle) {}
    public void setTextStyle(TextStyle ts) {}
    public void setTableStyle(TableStyle tableStyle) {}
    public void setTransparencyStyle(TransparencyStyle value) {}
    public void setPijamaStyle(PijamaStyle value) {}
    public void setLayoutStyle(LayoutStyle layoutStyle){}
    public void setPaddingStyle(PaddingStyle padding){}

    public void setGenerateImage(EVCImage generateImage) {
        // Assigns only when the reference differs; no property change is fired in either case.
        if(this.generateImage != generateImage){
            this.generateImage = generateImage;
        }
    }

    public EVCImage getGenerateImage() { return generateImage; }


    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // comprobamos que el objeto no está dado ya de alta
        boolean found = false;
        // Compares by reference. PropertyChangeSupport would otherwise register the same listener
        // again and notify it twice for each event.
        for(int i = 0; (i < listeners.getPropertyChangeListeners().length) && !found; i++){
            Object current = listeners.getPropertyChangeListeners()[i];
            if(current == listener) found = true;
        }
        // si no lo tenía dado de alta, se añade
        if(!found) listeners.addPropertyChangeListener(listener);
    }

    @Override
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        // PropertyChangeSupport skips the event when the old and new values are equal and not
        // null.
        listeners.firePropertyChange(propertyName, oldValue, newValue);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        listeners.removePropertyChangeListener(listener);
    }
}
