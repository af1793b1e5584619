/*
 * Builds the main window from two circuit models. One fills the left drawing area where the user
 * builds the chain; the other drives the right-hand palette of fixed blocks, with a control panel
 * under it. The menu and the first mouse listener act on the working circuit. The second mouse
 * listener gets both circuits and the palette panel, so picks from the palette can reach the
 * working area. Each circuit is bound to its panel before that panel is used for layout and items.
 */
package lanreto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

class LanreToFrame extends JFrame
{
    public static final int DEFAULT_WIDTH=960;
    public static final int DEFAULT_HEIGHT=720;
    public static int connection_state =0;
    
    MouseListener mListener;
    MouseListener2 mListener2;
    
    Dimension labPanelsize = new Dimension(640,720);

    Dimension labPanel2size = new Dimension(370,480);

    Dimension labPanel3size = new Dimension(370,240);
 
    
    public LanreToFrame() 
    {
        setTitle("LanreTo");
        // Widened by 50 beyond the default, giving 1010 by 720.
        setSize(DEFAULT_WIDTH+50, DEFAULT_HEIGHT);
       
        // Working circuit, edited in the left panel and driven by the menu.
        SoundCircuit circuit=new SoundCircuit();  //modelo 
        // Palette circuit holding the fixed template blocks.
        SoundCircuit circuit2=new SoundCircuit();  //modelo 
        
        JPanel labPanel=new SoundCircuitLabPanel(circuit);  //Panel de dibujo
        
        JPanel labPanel2a = new SoundCircuitLabPanel(circuit2);
        PanelControl labPanel3 = new PanelControl();
        
        JPanel labPanelasdasd=new JPanel();
        labPanelasdasd.add(new JLabel("OLI", JLabel.CENTER));  
        labPanel.setBackground(Color.LIGHT_GRAY);
        labPanel.setFocusable(true);
        labPanel2a.setBackground(Color.WHITE);
        

        JSplitPane splitPane0 = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                                        labPanel2a, labPanel3);
        splitPane0.setOneTouchExpandable(false);
        splitPane0.setDividerSize(1);
        // The palette gets the top 480 pixels and the control panel the rest.
        splitPane0.setDividerLocation(labPanel2size.height);
        
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                                        labPanel, splitPane0);
        splitPane.setOneTouchExpandable(false);
        splitPane.setDividerSize(5);
        // The left drawing area starts 640 pixels wide.
        splitPane.setDividerLocation(labPanelsize.width);
        
        add(splitPane);
        
        labPanel.setMinimumSize(labPanelsize);
        labPanel2a.setMinimumSize(labPanel2size);
        labPanel3.setMinimumSize(labPanel3size);

        circuit.setPanel(labPanel);
        circuit2.setPanel(labPanel2a);    

        JMenuBar menuBar=createLabMenuBar(circuit);
        
        GridLayout gridl= new GridLayout(3,1);

        // Three equal rows, one per heading; with the 480-pixel palette each row is about 160
        // pixels high.
        circuit2.getpanel().setLayout(gridl);
       
        
        Border border = LineBorder.createGrayLineBorder();
       
        JLabel label1;
        label1= new JLabel("-----Input/Ouput-----",JLabel.CENTER);
        label1.setBorder(border);
        // Headings sit at the top of their rows, leaving the space below for the palette items.
        label1.setVerticalAlignment(JLabel.TOP);
        circuit2.getpanel().add(label1,BorderLayout.CENTER);
        
        JLabel label2;
        label2= new JLabel("----Filters----",JLabel.CENTER);
        label2.setBorder(border);
        label2.setVerticalAlignment(JLabel.TOP);
        circuit2.getpanel().add(label2);
        
        JLabel label3;
        label3= new JLabel("----Effects----",JLabel.CENTER);
        label3.setBorder(border);
        label3.setVerticalAlignment(JLabel.TOP);
        circuit2.getpanel().add(label3);
        
        //iconos fijos que no se pueden borrar
        circuit2.addOutSound(40, 40);
        // Coordinates place each item under its heading: y 40 in the first row, 200 to 260 in the
        // second and 350 in the third.
        circuit2.addAudio(180, 40);
        circuit2.addFiltroPasabajo(20, 200);
        circuit2.addFiltroPasaalto(200, 200);
        circuit2.addFiltroPasabanda(20, 260);
        circuit2.addFlanger(20, 350);
        circuit2.addDelay(200, 350);
        
        
        // Wire template, also in the effects row.
        circuit2.addWire(130, 440);
        setJMenuBar(menuBar);

        mListener=new MouseListener(circuit,labPanel,labPanel3);
  
        // Keys are heard on the frame itself, while mouse events go to the left panel.
        addKeyListener(mListener);
        labPanel.addMouseListener(mListener);
        labPanel.addMouseMotionListener(mListener);
        labPanel.addMouseWheelListener(mListener);
        
        
        mListener2=new MouseListener2(circuit,circuit2,labPanel2a);
        labPanel2a.addMouseListener(mListener2);
        labPanel2a.addMouseMotionListener(mListener2);
        labPanel2a.addMouseWheelListener(mListener2);
    }
    
    
    private JMenuBar createLabMenuBar( SoundCircuit circuit)
    {
        // Escuchar and Cerrar go to this listener; Start goes to the simulate listener.
        EditMenuListener editListener = new EditMenuListener(circuit);
        SimulateMenuListener simulateListener = new SimulateMenuListener(circuit);

        
        JMenuBar mb = new JMenuBar();
        
        JMenu menu = new JMenu("Simulate");
        mb.add(menu);
        JMenuItem menuItem = new JMenuItem("Start");
        menuItem.addActionListener(simulateListener);
        menu.add(menuItem);
        menuItem = new JMenuItem("Escuchar");
        menuItem.addActionListener(editListener);
        menu.add(menuItem);
        menuItem = new JMenuItem("Cerrar");
        menuItem.addActionListener(editListener);
        menu.add(menuItem);
        
        return mb;
    }
}
